/*
 * Holds a country, state and zone and, when normalization is requested at construction, rewrites
 * Indonesian state and zone names into one fixed local spelling. The constructor does all the
 * work. It strips English and Indonesian administrative words, passes the state to normalizeState
 * and the zone to normalizeZone, then applies Singapore and Jakarta overrides and trims.
 * normalizeZone can also overwrite the state, so it has to run after normalizeState has stored its
 * result. After construction the fields change only through normalizeZone, and equals, hashCode
 * and displayName all read the normalized values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The type Simple address.
 */
public final class SimpleAddress {
    /**
     * Stored as given and never rewritten or trimmed; it is only read, lowercased, for the country
     * checks.
     */
    private String country;
    /**
     * State and zone start as given and end trimmed; a null in any of the three parts skips
     * normalization but not trimming.
     */
    private String state;
    private String zone;
    /**
     * When false the constructor only trims; the flag also takes part in equals and hashCode.
     */
    private boolean handleRequired;

    /**
     * Instantiates a new Simple address.
     *
     * @param country the country
     * @param state   the state
     * @param zone    the zone
     */
    public SimpleAddress(String country, String state, String zone) {
        // The three-argument form always normalizes.
        this(country, state, zone, true);
    }

    /**
     * Instantiates a new Simple address.
     *
     * @param country        the country
     * @param state          the state
     * @param zone           the zone
     * @param handleRequired the handle required
     */
    public SimpleAddress(String country, String state, String zone, boolean handleRequired) {
        String stateValue;
        String zoneValue;
        this.country = country;
        this.state = state;
        this.zone = zone;
        this.handleRequired = handleRequired;
        if (this.handleRequired) {
            String countryName = this.country;
            // Normalization needs all three parts, because each step below dereferences them.
            if (countryName != null && this.state != null && this.zone != null) {
                Intrinsics.checkNotNull(countryName);
                // Lowercasing makes the match ignore case, so "Indonesia" and "INDONESIA" both
                // qualify.
                String countryValue2 = countryName.toLowerCase();
                if (StringUtils.contains(countryValue2, "indonesia", false, 2, null)) {
                    String rawState = this.state;
                    Intrinsics.checkNotNull(rawState);
                    // Drops island words in both languages, so "Kepulauan Riau" and "Riau Islands"
                    // both become "Riau".
                    String stateValue2 = StringUtils.replace(rawState, "Kepulauan ", "", false, 4, null);
                    this.state = stateValue2;
                    Intrinsics.checkNotNull(stateValue2);
                    this.state = StringUtils.replace(stateValue2, " Islands", "", false, 4, null);
                    String rawZone = this.zone;
                    Intrinsics.checkNotNull(rawZone);
                    // Regency words are removed in both capitalizations and in Indonesian, so
                    // "Bogor Regency" and "Kabupaten Bogor" both become "Bogor".
                    String zoneValue2 = StringUtils.replace(rawZone, " Regency", "", false, 4, null);
                    this.zone = zoneValue2;
                    Intrinsics.checkNotNull(zoneValue2);
                    String zoneValue3 = StringUtils.replace(zoneValue2, " regency", "", false, 4, null);
                    this.zone = zoneValue3;
                    Intrinsics.checkNotNull(zoneValue3);
                    String zoneValue4 = StringUtils.replace(zoneValue3, "Kabupaten ", "", false, 4, null);
                    this.zone = zoneValue4;
                    Intrinsics.checkNotNull(zoneValue4);
                    // City names take the Indonesian prefix instead, e.g. "Pekanbaru City" becomes
                    // "Kota Pekanbaru", which is the form the zone table in normalizeZone matches
                    // ("Kota Pekanbaru" then becomes "Kota Pekan Baru").
                    if (StringUtils.contains(zoneValue4, "City", false, 2, null)) {
                        String cityZone = this.zone;
                        Intrinsics.checkNotNull(cityZone);
                        this.zone = StringUtils.replace(cityZone, " City", "", false, 4, null);
                        this.zone = "Kota " + this.zone;
                    }
                    String strippedState = this.state;
                    Intrinsics.checkNotNull(strippedState);
                    // The state is normalized before the zone so that the state overrides inside
                    // normalizeZone (Kutai Barat, Malinau) are not overwritten afterwards.
                    String normalizeState = normalizeState(strippedState);
                    this.state = normalizeState;
                    // Jakarta gets a single fixed zone, so normalizeZone is skipped for it.
                    if (Intrinsics.areEqual(normalizeState, "DKI Jakarta")) {
                        this.zone = "Kota Jakarta";
                    } else {
                        String strippedZone = this.zone;
                        Intrinsics.checkNotNull(strippedZone);
                        this.zone = normalizeZone(strippedZone);
                    }
                }
                // The Singapore and Jakarta checks run for any country, not only Indonesia, and
                // they come after the Indonesian block, so their values win over its results.
                String countryText = this.country;
                Intrinsics.checkNotNull(countryText);
                String countryValue1 = countryText.toLowerCase();
                // Both state and zone take the country's name.
                if (StringUtils.contains(countryValue1, "singapore", false, 2, null)) {
                    this.state = "Singapore";
                    this.zone = "Singapore";
                }
                String currentState = this.state;
                Intrinsics.checkNotNull(currentState);
                // Any state containing "Jakarta", whatever the country, collapses to DKI Jakarta
                // with the zone Kota Jakarta.
                if (StringUtils.contains(currentState, "Jakarta", false, 2, null)) {
                    this.state = "DKI Jakarta";
                    this.zone = "Kota Jakarta";
                }
            }
        }
        // Trimming runs whether or not normalization did, and it removes spaces left by the
        // replacements. For example, "North Sumatra" leaves normalizeState as " Sumatra Utara" and
        // is stored as "Sumatra Utara".
        String untrimmedState = this.state;
        if (untrimmedState != null) {
            stateValue = StringUtils.trim(untrimmedState).toString();
        } else {
            stateValue = null;
        }
        this.state = stateValue;
        String untrimmedZone = this.zone;
        if (untrimmedZone != null) {
            zoneValue = StringUtils.trim(untrimmedZone).toString();
        } else {
            zoneValue = null;
        }
        this.zone = zoneValue;
    }

    /**
     * When bit 8 of the mask is set, handleRequired becomes false and the given value is ignored. The marker
     * argument is not used.
     */
    public /* synthetic */ SimpleAddress(String country, String state, String zone, boolean handleRequired, int mask, DefaultConstructorMarker defaultArgsMarker) {
        this(country, state, zone, (mask & 8) != 0 ? false : handleRequired);
    }

    /**
     * Gets country.
     *
     * @return the country
     */
    public final String getCountry() {
        return this.country;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public final String getState() {
        return this.state;
    }

    /**
     * Gets zone.
     *
     * @return the zone
     */
    public final String getZone() {
        return this.zone;
    }

    /**
     * The place as shown to the user: its zone, else its state, else its country.
     */
    public final String displayName() {
        // An empty string counts as missing, so a zone of "" falls through to the state; if all
        // three parts are null the result is an empty string.
        if (this.zone != null && this.zone.length() != 0) {
            return this.zone;
        }
        if (this.state != null && this.state.length() != 0) {
            return this.state;
        }
        return this.country == null ? "" : this.country;
    }

    /**
     * English direction words become Indonesian suffixes, e.g. "East Java" becomes "Java Timur".
     * Apart from "South East Sulawesi", the first of East, South, West and North found decides, and
     * only names with none of them reach the table. Names not listed are returned as they are.
     * State must be non-null, because
     * it is switched on.
     */
    public final String normalizeState(String state) {
        String zone2;
        // The exact name is checked first because it contains both South and East. Without this
        // check the chain below would take the East branch and give "South Sulawesi Timur".
        if (Intrinsics.areEqual(state, "South East Sulawesi")) {
            return "Sulawesi Tenggara";
        }
        if (StringUtils.contains(state, "East", false, 2, null)) {
            zone2 = StringUtils.replace(state, "East ", "", false, 4, null) + " Timur";
        } else if (StringUtils.contains(state, "South", false, 2, null)) {
            zone2 = StringUtils.replace(state, "South ", "", false, 4, null) + " Selatan";
        } else if (StringUtils.contains(state, "West", false, 2, null)) {
            zone2 = StringUtils.replace(state, "West ", "", false, 4, null) + " Barat";
        } else if (StringUtils.contains(state, "North", false, 2, null)) {
            // This replacement has no trailing space, so the result starts with a space; the
            // constructor's final trim removes it.
            zone2 = StringUtils.replace(state, "North", "", false, 4, null) + " Utara";
        } else {
            // Exact, case-sensitive matches. Abbreviated forms such as "Papua Bar." and "Nusa
            // Tenggara Tir." map to the same results as their full names.
            switch (state) {
                case "Daerah Istimewa Yogyakarta":
                    return "Yogyakarta";
                case "South East Sulawesi":
                    return "Sulawesi Tenggara";
                case "Central Sulawesi":
                    return "Sulawesi Tengah";
                case "Papua Barat":
                    return "Papua Barat";
                case "Central Kalimantan":
                    return "Kalimantan Tengah";
                case "Papua Bar.":
                    return "Papua Barat";
                case "Nusa Tenggara Barat":
                    return "NTB";
                case "Nusa Tenggara Timur":
                    return "NTT";
                case "Special Capital Region of Jakarta":
                    return "DKI Jakarta";
                case "East Kalimantan":
                    return "Kalimantan Timur";
                case "Daerah Khusus Ibukota Jakarta":
                    return "DKI Jakarta";
                case "Nusa Tenggara Bar.":
                    return "NTB";
                case "Nusa Tenggara Tir.":
                    return "NTT";
                case "West Papua":
                    return "Papua Barat";
            }
            return state;
        }
        return zone2;
    }

    /**
     * Zone counterpart of normalizeState. It applies the same direction rewrite, then an
     * exact-name table that joins or splits words into fixed spellings, e.g. "Muara Enim" becomes
     * "MuaraEnim" and "Kota Bukittinggi" becomes "Kota Bukit Tinggi". Unlike normalizeState it has
     * no exact check before the direction chain, so a name containing both South and East takes
     * the East branch. Besides returning the zone, it can overwrite this.state even when called
     * from outside the constructor.
     */
    public final String normalizeZone(String zone2) {
        String state;
        if (StringUtils.contains(zone2, "East", false, 2, null)) {
            state = StringUtils.replace(zone2, "East ", "", false, 4, null) + " Timur";
        } else if (StringUtils.contains(zone2, "South", false, 2, null)) {
            state = StringUtils.replace(zone2, "South ", "", false, 4, null) + " Selatan";
        } else if (StringUtils.contains(zone2, "West", false, 2, null)) {
            state = StringUtils.replace(zone2, "West ", "", false, 4, null) + " Barat";
        } else if (StringUtils.contains(zone2, "North", false, 2, null)) {
            state = StringUtils.replace(zone2, "North", "", false, 4, null) + " Utara";
        } else {
            // Some zones also correct the province they belong to
            if (Intrinsics.areEqual(zone2, "Kutai Barat")) {
                // Kutai Barat has no table entry, so its zone comes back unchanged; only the state
                // stored by normalizeState is replaced.
                this.state = "Kalimantan Timur";
            }
            switch (zone2) {
                case "Kota Sawah Lunto":
                    return "Kota Sawahlunto";
                case "Malinau":
                    // Malinau likewise replaces the state and keeps its zone name.
                    this.state = "Kalimantan Utara";
                    return zone2;
                // Some entries swap in another place's name entirely rather than respelling the
                // same one.
                case "Telaga":
                    return "Gorontalo";
                case "Banyu Asin":
                    return "BanyuAsin";
                case "Banyuwangi":
                    return "Banyu Wangi";
                case "Kota Tasik Malaya":
                    return "Kota TasikMalaya";
                case "Tana Toraja":
                    return "TanaToraja";
                case "Central Mamberamo":
                    return "Memberamo Tengah";
                case "Siau Tagulandang Biaro":
                    return "Kepulauan Siau Tagulandang Biaro";
                case "Raja Ampat":
                    return "RajaAmpat";
                case "Toli Toli":
                    return "Tolitoli";
                case "Toli-Toli":
                    return "Tolitoli";
                case "Sidenreng Rappang":
                    return "SidenrengRappang";
                case "Muara Enim":
                    return "MuaraEnim";
                case "Kulon Progo":
                    return "Kulonprogo";
                case "Tojo Una-Una":
                    return "Tojounauna";
                case "Musi Rawas":
                    return "MusiRawas";
                case "Tulangbawang Barat":
                    return "Tulang Bawang Barat";
                case "Kotawaringin Barat":
                    return "Kota Waringin Barat";
                case "Kotawaringin Timur":
                    return "Kota Waringin Timur";
                case "Kutai Kartanegara":
                    return "Kutai Karta Negara";
                case "Batang Hari":
                    return "BatangHari";
                case "Kubu Raya":
                    return "KubuRaya";
                case "Kota Pare Pare":
                    return "Kota Pare Pare";
                case "Kota Pare-Pare":
                    return "Kota Pare Pare";
                case "Kota Banda Aceh":
                    return "Kota Bandaaceh";
                case "Kota Bau-Bau":
                    return "Kota Bau Bau";
                case "Way Kanan":
                    return "Waykanan";
                case "Kota Pagar Alam":
                    return "Kota PagarAlam";
                case "Muaro Jambi":
                    return "MuaroJambi";
                case "Kota Bukittinggi":
                    return "Kota Bukit Tinggi";
                case "Kota Pekanbaru":
                    return "Kota Pekan Baru";
                case "Kota Palangka Raya":
                    return "Kota Palangkaraya";
                case "Musi Banyuasin":
                    return "MusiBanyuasin";
                case "MukoMuko":
                    return "Muko Muko";
                case "Kotabaru":
                    return "Kota Baru";
                case "Kota Gunungsitoli":
                    return "Kota Gunung sitoli";
                case "Nagan Raya":
                    return "Naganraya";
                case "Lima Puluh Kota":
                    return "LimaPuluhKota";
                case "Kolaka Tim.":
                    return "Kolaka Timur";
                case "Kota Banjarmasin":
                    return "Kota Banjar Masin";
                case "Kota Banjarbaru":
                    return "Kota Banjar Baru";
                case "Barito Kuala":
                    return "BaritoKuala";
                case "Sabu Raijua":
                    return "Saburaijua";
                case "Kota Balikpapan":
                    return "Kota Balik Papan";
                case "Rejang Lebong":
                    return "Rejanglebong";
                case "Bolaang Mongondow":
                    return "BolaangMongondow";
                case "Biak Numfor":
                    return "BiakNumfor";
                case "Bolaang Mongondow Selatan":
                    return "BolaangMongondow Selatan";
                case "Boven Digoel":
                    return "BovenDigoel";
                case "Sijunjung":
                    return "Sawahlunto Sijunjung";
                case "Bone Bolango":
                    return "BoneBolango";
                case "Tulangbawang":
                    return "Tulang Bawang";
                case "Bolaang Mongondow Timur":
                    return "BolaangMongondow Timur";
                case "Bolaang Mongondow Utara":
                    return "BolaangMongondow Utara";
                case "Banjarnegara":
                    return "Banjar Negara";
                case "Pangkajene Dan Kepulauan":
                    return "Pangkajene Kepulauan";
                case "Bangli":
                    return "Banglio";
                // The regency name without a prefix maps to the city form, so "Tasikmalaya" and
                // "Kota Tasik Malaya" both end as "Kota TasikMalaya".
                case "Tasikmalaya":
                    return "Kota TasikMalaya";
                case "Fakfak":
                    return "Fak Fak";
                case "Deli Serdang":
                    return "DeliSerdang";
            }
            // Unlisted zones, Kutai Barat among them, are returned as given.
            state = zone2;
        }
        return state;
    }

    /**
     * Compares the stored values, which are already normalized, so two Indonesian addresses built
     * from "East Java" and "Java Timur" are equal. The flag must match too, so identical stored
     * names are unequal when one was built with handleRequired false.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleAddress)) {
            return false;
        }
        SimpleAddress other2 = (SimpleAddress) other;
        if (!Intrinsics.areEqual(this.country, other2.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, other2.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zone, other2.zone)) {
            return false;
        }
        if (this.handleRequired != other2.handleRequired) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same four fields equals compares, with a multiplier of 31, null as 0 and the
     * flag as 1 or 0; int overflow simply wraps. With all fields null and the flag true: 0*31 = 0,
     * (0+0)*31 = 0, (0+0)*31 = 0, then 0+1 = 1.
     */
    @Override
    public int hashCode() {
        String country = this.country;
        int zoneHash = 0;
        int result = (country != null ? country.hashCode() : 0) * 31;
        String state = this.state;
        int result2 = (result + (state != null ? state.hashCode() : 0)) * 31;
        String zone = this.zone;
        if (zone != null) {
            zoneHash = zone.hashCode();
        }
        int result3 = (result2 + zoneHash) * 31;
        boolean handleRequired = this.handleRequired;
        int result4 = result3 + (handleRequired ? 1 : 0);
        return result4;
    }

    @Override
    public String toString() {
        // String concatenation prints any null field as "null".
        return "SimpleAddress(country=" + this.country + ", state=" + this.state + ", zone=" + this.zone + ", handleRequired=" + this.handleRequired + ')';
    }
}
