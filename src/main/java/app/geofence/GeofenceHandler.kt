/*
 * What the optional geofence module's handler is taken as once it is loaded by reflection.
 */
package app.geofence

interface GeofenceHandler
