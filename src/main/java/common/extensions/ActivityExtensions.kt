package common.extensions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Activity.openActivity(cls: Class<*>) {
    startActivity(Intent(this, cls))
}

/** Shows [fragment] in the container [containerId] in place of the one there. */
fun FragmentActivity.replaceFragment(fragment: Fragment, containerId: Int) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}
