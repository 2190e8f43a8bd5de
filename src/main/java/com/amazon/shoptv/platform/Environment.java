/*
 * Server environments that EnvironmentManager stores in preferences, where PRODUCTION is its
 * default.
 */
package com.amazon.shoptv.platform;

/*********************************************************************
 * Valid server environments.
 ********************************************************************/
public enum Environment {
    DEVELOPER,

    INTEGRATION,

    TEST,

    BETA,

    TEST_GAMMA,

    RELEASE_GAMMA,

    PRODUCTION;

}
