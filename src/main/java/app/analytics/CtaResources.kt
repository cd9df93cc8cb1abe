package app.analytics

object CtaResources {
    // Each style key maps to a pair of resource ids
    val ctaStyles = mapOf(
        "cta_b_f" to (2131558582 to 2131165273),
        "cta_lan" to (2131558583 to 2131165274)
    )
    val ctaStylesAlt = mapOf(
        "cta_b_f" to (2131558584 to 2131165280),
        "cta_lan" to (2131558585 to 2131165281)
    )
    /**
     * Both defaults take the "cta_b_f" pair, because mapOf keeps insertion order.
     */
    val defaultCtaStyle = ctaStyles.values.first()
    val defaultCtaStyleAlt = ctaStylesAlt.values.first()
}
