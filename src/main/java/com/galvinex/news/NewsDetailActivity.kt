package com.galvinex.news

import android.content.Context
import android.os.Bundle
import galvinex.com.common.base.BaseTerminalActivity

/**
 * The host of the news screens: BaseTerminalActivity, opened with the screen's class, its
 * arguments and the mode.
 */
class NewsDetailActivity : BaseTerminalActivity() {

    companion object {
        fun start(context: Context?, target: Class<*>, args: Bundle?, mode: Int) {
            open(context, NewsDetailActivity::class.java, target, args, mode)
        }
    }
}
