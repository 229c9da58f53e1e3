package app.fragment.errors

import androidx.fragment.app.o_2

abstract class FragmentException(fragment: o_2, message: String)
    : BaseFragmentException(fragment, message)
