package core

/** A document or node that a lookup needs does not exist. */
class NotFoundException : Exception("Not found")
