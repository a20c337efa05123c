/*
 * These are Gson targets for a friends page: a total and a list of friends with an Int status.
 */
package com.hnly.dfhj.entity

data class FriendsModel(val total: Int, val list: List<Friend>)

data class Friend(val nickname: String?, val avatar: String?, val status: Int)
