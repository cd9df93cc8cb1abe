/*
 * Stand-in for Room 2.7's RoomOpenDelegateMarker: the type a database's e() (createOpenDelegate)
 * returns. schema.SchemaDelegate is the one implementation.
 */
package roomdb

interface OpenHelperDelegate
