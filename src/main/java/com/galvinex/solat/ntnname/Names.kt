package com.galvinex.solat.ntnname

/**
 * One of the 99 names as the asset 99names.json holds it: the Arabic, its romanisation and two
 * translations.
 */
class Names(
        val arabic: String = "",
        val romaji: String = "",
        val english: String = "",
        val turkish: String = ""
)
