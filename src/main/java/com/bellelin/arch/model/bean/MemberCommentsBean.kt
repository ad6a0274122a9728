package com.bellelin.arch.model.bean

/**
 * 会员评论
 **/
class MemberCommentsBean(
    var avatar: String,
    var name: String,
    var content: String
)
