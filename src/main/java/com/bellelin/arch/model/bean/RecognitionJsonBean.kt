/*
 * Maps a recognition reply's JSON fields; isSuccess decides whether it succeeded.
 */
package com.bellelin.arch.model.bean

data class RecognitionJsonBean(
        var content : String,
        val flash_result : FlashResult,
        val message : String,
        val result : String,
        val status : Int,
        val task_id : String
){
        /**
         * Either condition suffices; the message comparison is exact and case-sensitive.
         */
        fun isSuccess():Boolean{
                return message == "SUCCESS" || status == 20000000
        }
}
