/*
 * Exposes the running Application statically from onCreate onward; subclasses implement the config
 * and ad-info hooks.
 */
package com.fresco.engine

import android.app.Application

abstract class BaseApp : Application() {

    companion object {
        lateinit var instance: BaseApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    abstract fun initConfig()

    abstract fun initAdInfo()
}
