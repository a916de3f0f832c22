package library

/** The library's sort order: newest first, the one order the library offers. */
class EnumValuesSupplierOther
