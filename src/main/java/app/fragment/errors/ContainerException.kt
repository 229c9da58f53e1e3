package app.fragment.errors

import android.view.ViewGroup

import androidx.fragment.app.o_2

import strings.StringDecoder

class ContainerException(fragment: o_2, val container: ViewGroup?)
    : BaseFragmentException(fragment, "${StringDecoder.decode("", "")}$fragment${StringDecoder.decode("", "")}$container")
