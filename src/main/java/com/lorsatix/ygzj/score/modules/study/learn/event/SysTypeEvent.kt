/*
 * Declares an empty class with no fields or behavior.
 */
package com.lorsatix.ygzj.score.modules.study.learn.event

class SysTypeEvent
