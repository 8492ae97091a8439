package com.ai.photoart.fx.model

import com.ai.photoart.fx.StringDecoder

data class CloseCountdownState(
    var isCloseClicked: Boolean = false,
    var isCountdownStart: Boolean = false,
    var isFreeUser: Boolean = false,
) {

    fun isCountdownEligible(): Boolean {
        return !isCloseClicked && isCountdownStart && isFreeUser
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + isCloseClicked +
            StringDecoder.decode("", "") + isCountdownStart +
            StringDecoder.decode("", "") + isFreeUser + ")"
    }

}
