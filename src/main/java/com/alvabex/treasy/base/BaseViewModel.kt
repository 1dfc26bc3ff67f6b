package com.alvabex.treasy.base

import androidx.lifecycle.ViewModel

/**
 * The view model every MVVM screen names as its VM type. It holds no state of its own.
 */
open class BaseViewModel : ViewModel()
