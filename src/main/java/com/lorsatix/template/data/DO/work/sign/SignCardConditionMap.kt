/*
 * Wraps one nullable map from string keys to condition lists.
 */
package com.lorsatix.template.data.DO.work.sign

import java.io.Serializable

class SignCardConditionMap : Serializable {
    var attMobileCardSetMap: HashMap<String, List<SignCardCondition>>? = null
}
