package app.fragment.errors

import androidx.fragment.app.o_2

import strings.StringDecoder

class FragmentStateException(fragment: o_2, message: String)
    : BaseFragmentException (
    fragment, "${StringDecoder.decode("", "")}$fragment${StringDecoder.decode("", "")}$message"
)
