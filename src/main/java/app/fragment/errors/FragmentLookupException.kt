package app.fragment.errors

import androidx.fragment.app.o_2

import strings.StringDecoder

class FragmentLookupException(fragment: o_2)
    : FragmentException(fragment, "${StringDecoder.decode("", "")}$fragment")
