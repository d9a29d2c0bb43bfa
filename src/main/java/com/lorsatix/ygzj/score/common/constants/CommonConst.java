/*
 * Shared integer constants 0, 1 and 2 for the score module.
 */
package com.lorsatix.ygzj.score.common.constants;

/**
 * 公共常量
 */
public class CommonConst {

    public static final int VALUE_ZERO = 0;  //常量值0
    public static final int VALUE_ONE = 1;   //常量值1
    public static final int VALUE_TWO = 2;   //常量值2

}
