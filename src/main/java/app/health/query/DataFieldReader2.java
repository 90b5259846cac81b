package app.health.query;

// Reads the queryHealthTrackersByProfileIdTypeIndex object with the data mapper's nested mapper.
public class DataFieldReader2 implements n0.o_2.d_2 {

   public final GetHealthDataForProfileQuery.Data.DataMapper dataMapper;

   public DataFieldReader2(GetHealthDataForProfileQuery.Data.DataMapper dataMapper) {
      this.dataMapper = dataMapper;
   }

   @Override
   public Object a(n0.o_2 reader) {
      return dataMapper.queryHealthTrackersMapper.a(reader);
   }
}
