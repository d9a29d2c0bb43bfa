/*
 * Null-tolerant emptiness and size checks for lists, collections and maps, where null counts as
 * empty with size 0.
 */
package com.evrotia.common.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

  public static boolean isListEmpty(List list){
    return list == null || list.size()==0;
  }

  public static boolean isCollectionEmpty(Collection collection){
    return collection==null || collection.isEmpty();
  }

  public static boolean isEmpty(Collection collection){
    return isCollectionEmpty(collection);
  }

  /**
   * True only for an index from 0 to size-1 of a non-null list, so an empty list rejects every
   * index.
   */
  public static boolean isValidIndex(List list,int index){
    return list != null && list.size()!=0 && index>=0 && index < list.size();
  }

  public static int sizeOf(Collection collection) {
    return collection!=null && !collection.isEmpty() ? collection.size() : 0;
  }

  /**
   * 检查Map是否为空
   */
  public static boolean isMapEmpty(Map<String, Object> map){
    return map==null || map.size()==0;
  }
}
