/*
 * Binds Stagemonitor to the web application's lifecycle: it starts when the listener class loads,
 * registers its servlet container initializers with the context at startup, and shuts down when
 * the context is destroyed.
 */
package org.alfresco.stagemonitor.servlet;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.stagemonitor.core.Stagemonitor;
import org.stagemonitor.web.servlet.initializer.ServletContainerInitializerUtil;

public class StagemonitorServletContextListener implements ServletContextListener
{
    protected static final Logger log = LoggerFactory.getLogger(StagemonitorServletContextListener.class);

    // Initialise Stagemonitor as soon as this listener class is loaded
    static
    {
        Stagemonitor.init();
    }

    @Override
    public void contextInitialized(ServletContextEvent sce)
    {
        log.info("contextInitialized: " + sce);
        // This step needs the live ServletContext, which the static block has no access to, so
        // registration waits for this callback.
        ServletContainerInitializerUtil.registerStagemonitorServletContainerInitializers(sce.getServletContext());
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce)
    {
        log.info("contextDestroyed: " + sce);
        Stagemonitor.shutDown();
    }
}
