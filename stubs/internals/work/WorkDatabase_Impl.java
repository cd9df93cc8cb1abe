package internals.work;

/** Stand-in for WorkManager's generated WorkDatabase_Impl as the first commit's merged DAO code sees it: a K0.t_2 (RoomDatabase under its obfuscated name). WorkSpecDependencyDao's dead branches only. */
public class WorkDatabase_Impl extends K0.t_2 {
}
