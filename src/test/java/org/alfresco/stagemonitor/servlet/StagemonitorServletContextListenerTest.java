/*
 * Checks the listener's lifecycle against an embedded Jetty context: creating it starts
 * Stagemonitor, starting the context registers the request filter, and destroying it ends the
 * measurement session.
 */
package org.alfresco.stagemonitor.servlet;

import static org.junit.Assert.*;

import javax.servlet.ServletContextEvent;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Test;
import org.stagemonitor.core.Stagemonitor;

public class StagemonitorServletContextListenerTest
{
    @Test
    public void startsRegistersAndShutsDown() throws Exception
    {
        StagemonitorServletContextListener listener = new StagemonitorServletContextListener();
        // Asserted before the context starts, so constructing the listener must be enough to start
        // Stagemonitor.
        assertTrue(Stagemonitor.isStarted());
        ServletContextHandler context = new ServletContextHandler(new Server(), "/");
        context.addEventListener(listener);
        context.start();
        assertNotNull(context.getServletHandler().getFilter("HttpRequestMonitorFilter"));
        // Called directly instead of stopping the context, and the end timestamp check below
        // relies on this call.
        listener.contextDestroyed(new ServletContextEvent(context.getServletContext()));
        assertNotNull(Stagemonitor.getMeasurementSession().getEndTimestamp());
    }
}
