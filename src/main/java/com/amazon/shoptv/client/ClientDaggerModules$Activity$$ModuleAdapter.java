/*
 * Describes the activity-level client module to Dagger's runtime. It gives the key of the class
 * the module injects, declares no static injections or included modules, and creates a new module
 * instance on request.
 */
package com.amazon.shoptv.client;

import dagger.internal.ModuleAdapter;

/**
 * Dagger module adapter for {@link ClientDaggerModules.Activity}.
 */

public final class ClientDaggerModules$Activity$$ModuleAdapter extends ModuleAdapter
{

    /**
     * The "members/" prefix marks a request to fill fields of an existing launcher instance, not
     * to provide a new one.
     */
    private static final String[] INJECTS     = new String[] { "members/com.amazon.shoptv.client.ClientLauncher" };
    private static final Class[] STATIC_INJECTIONS = new Class[0];
    private static final Class[] INCLUDES     = new Class[0];


    public ClientDaggerModules$Activity$$ModuleAdapter() {
        // The flags mark the module as not overriding other bindings, complete, and not a library
        // module.
        super(ClientDaggerModules.Activity.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
    }


    @Override
    public final Object newModule() {
        return new ClientDaggerModules.Activity();
    }

 }
