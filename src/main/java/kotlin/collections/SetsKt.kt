/*
 * Declares a class with no members of its own and no public constructor.
 */
package kotlin.collections

import od.Base

/**
 * The private constructor prevents instantiation from outside; every member comes from Base.
 */
class SetsKt private constructor() : Base()
