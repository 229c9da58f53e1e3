/*
 * Extends BaseFragmentException directly; the message combines decoded text, the fragment and the
 * caller's message.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

import strings.StringDecoder

class FragmentStateException(fragment: Fragment, message: String)
    : BaseFragmentException (
    fragment, "${StringDecoder.decode("", "")}$fragment${StringDecoder.decode("", "")}$message"
)
