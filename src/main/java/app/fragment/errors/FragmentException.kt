/*
 * Abstract layer under BaseFragmentException that passes its message through unchanged.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class FragmentException(fragment: Fragment, message: String)
    : BaseFragmentException(fragment, message)
