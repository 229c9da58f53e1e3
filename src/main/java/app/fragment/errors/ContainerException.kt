/*
 * Exception built from a fragment and its possibly null container view, both placed in the
 * message.
 */
package app.fragment.errors

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import strings.StringDecoder

class ContainerException(fragment: Fragment, val container: ViewGroup?)
    : BaseFragmentException(fragment, "${StringDecoder.decode("", "")}$fragment${StringDecoder.decode("", "")}$container")
