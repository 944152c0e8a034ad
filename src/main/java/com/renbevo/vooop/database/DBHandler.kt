package com.renbevo.vooop.database

private const val DATABASE_NAME: String = "Vooop.db"
/**
 * Schema version; raise it when any contract's table or column changes.
 */
private const val DATABASE_VERSION: Int = 4
