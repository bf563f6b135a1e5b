package cn.torretia.newmymvpkotlin.data.publicdata

/**
 * 意见反馈的响应，内容不使用
 */
class OpinionData
