package app.location

/**
 * The result of checking a URL string that a view is to load: ValidUrlResult or InvalidUrlResult.
 */
abstract class EnumValuesSupplierOther
