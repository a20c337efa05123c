/*
 * This is the Gson target for invite data: two nullable strings for the image and the button.
 */
package com.hnly.dfhj.entity

data class InviteDataModel(val inviteImage: String?, val inviteButton: String?)
