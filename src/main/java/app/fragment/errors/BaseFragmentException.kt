package app.fragment.errors

import androidx.fragment.app.o_2

abstract class BaseFragmentException(val fragment: o_2, message: String) : RuntimeException(message)
