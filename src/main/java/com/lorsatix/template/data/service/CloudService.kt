/*
 * Declares an empty singleton object with no members or state.
 */
package com.lorsatix.template.data.service

object CloudService{

}
