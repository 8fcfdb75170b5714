/*
 * Declares an enum of replace-id environments whose only constant is ONBOARDING.
 */
package ru.lorrevio.client.util.autotest.maintenance.replace_id

enum class ReplaceIdEnvironment {
    ONBOARDING;
}
