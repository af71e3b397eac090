package com.ralvalix.pegasus.ui.food

import com.qupworld.plush.R
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.BaseViewModel

/** The food screen that a deep link returns to: its frame only, as no food ordering is in this app. */
class FoodActivity : AppActivity2<BaseViewModel>() {
    override val layoutRes: Int
        get() = R.layout.fleet_act

    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java
}
