/*
 * Declares no members of its own; RepairActivity passes it to BaseActivity as its view model type.
 */
package com.elneren.quickvpn.ui

import base.BaseViewModel

class RepairViewModel : BaseViewModel()
