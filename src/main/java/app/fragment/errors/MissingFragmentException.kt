/*
 * FragmentException whose message is decoded text followed by the fragment.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

import strings.StringDecoder

class MissingFragmentException(fragment: Fragment)
    : FragmentException(fragment, "${StringDecoder.decode("", "")}$fragment")
