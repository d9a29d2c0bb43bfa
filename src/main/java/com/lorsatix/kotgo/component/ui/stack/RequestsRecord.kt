package com.lorsatix.kotgo.component.ui.stack

/**
 * An activity request code waiting for its result: how many launches are pending, and the tags of
 * the fragments that asked.
 */
class RequestsRecord(var reqCount: Int = 0, val tags: MutableSet<String> = LinkedHashSet())
