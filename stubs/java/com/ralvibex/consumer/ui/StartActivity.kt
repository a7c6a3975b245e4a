// TEMPORARY: removed when the real StartActivity (ui/StartActivity.java) comes into the build
package com.ralvibex.consumer.ui
class StartActivity : android.app.Activity()
