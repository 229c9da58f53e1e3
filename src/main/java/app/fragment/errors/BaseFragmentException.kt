/*
 * Base runtime exception that keeps the fragment the error concerns.
 */
package app.fragment.errors

import androidx.fragment.app.Fragment

abstract class BaseFragmentException(val fragment: Fragment, message: String) : RuntimeException(message)
