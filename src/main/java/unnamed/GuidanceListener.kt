/*
 * Overrides spotlight methods a and b with empty bodies, so both calls do nothing.
 */
package unnamed

class GuidanceListener : com.takusemba.spotlight.c<com.takusemba.spotlight.b> {
    override fun a(target: com.takusemba.spotlight.b?) {
    }

    override fun b(target: com.takusemba.spotlight.b?) {
    }
}
