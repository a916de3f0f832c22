/*
 * Declares a class with no body, so all its members are inherited from its superclass.
 */
package kotlin.collections

import vd.f_2

/**
 * The private constructor means no code outside this class can create an instance.
 */
class CollectionsKt private constructor() : f_2()
