package com.evrotia.cloud.modules.account.model

/**
 * Request body of LifeApi.updateUserBasicInfo (member/updateUserBasicInfo). Nothing in the app
 * fills it yet, so it carries no fields.
 */
class IDCardRequest
