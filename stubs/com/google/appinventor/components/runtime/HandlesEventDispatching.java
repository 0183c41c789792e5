// Stand-in for App Inventor's HandlesEventDispatching, written for this project: what the events of
// components are handed to.
package com.google.appinventor.components.runtime;

public interface HandlesEventDispatching {
   /**
    * True when a handler of componentName's eventName took the event.
    */
   boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

   void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
