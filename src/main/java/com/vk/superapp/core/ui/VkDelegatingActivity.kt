/*
 * Hosts a fragment whose class and arguments travel in the launching Intent. createIntent stores
 * them under "fragmentClass" and "args". A subclass calls openFragment with its container id to
 * read them back, build the fragment and put it in place. startForResult launches through the
 * calling fragment, so the result goes back to that fragment.
 */
package com.vk.superapp.core.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class VkDelegatingActivity : AppCompatActivity() {

    fun openFragment(containerId: Int): Fragment {
        // The class is cast unchecked. newInstance needs a public no-argument constructor, or it
        // throws.
        val fragmentClass = intent.getSerializableExtra("fragmentClass") as Class<out Fragment>
        // The bundle is null when the intent has no "args" extra.
        val bundle = intent.getParcelableExtra<Parcelable>("args") as Bundle?
        val fragment = fragmentClass.newInstance().apply {
            arguments = bundle
        }
        // replace removes any fragment already in the container. commit is asynchronous, so the
        // returned fragment may not be attached yet.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
        return fragment
    }

    companion object {

        fun createIntent(
            context: Context, activityClass: Class<out VkDelegatingActivity>,
            fragmentClass: Class<out Fragment>, args: Bundle
        ): Intent {
            return Intent(context, activityClass)
                .putExtra("fragmentClass", fragmentClass)
                .putExtra("args", args)
                .also {
                    // Only an application context gets FLAG_ACTIVITY_NEW_TASK, since starting an
                    // activity from outside an activity requires it.
                    if (context.applicationContext == context) {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
        }

        fun startForResult(
            fragment: Fragment, activityClass: Class<out VkDelegatingActivity>,
            fragmentClass: Class<out Fragment>, args: Bundle, requestCode: Int
        ) {
            val context = fragment.requireContext()
            fragment.startActivityForResult(createIntent(context, activityClass, fragmentClass, args), requestCode)
        }
    }
}
