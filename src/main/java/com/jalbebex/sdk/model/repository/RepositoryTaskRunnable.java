package com.jalbebex.sdk.model.repository;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import network.Response;

/**
 * One Runnable type for tasks that take an owner, an id and a payload. Each constructor fixes
 * switching_field, and run() casts owner and payload back to the types that constructor accepted,
 * so codes and argument types must stay paired.
 */
public final class RepositoryTaskRunnable implements Runnable {
   public final Object owner;
   public final String id;
   public final Object payload;
   public final int switching_field;

   public RepositoryTaskRunnable(AccountRepository$20 owner, String id, String payload) {
      this.switching_field = 0;
      this.owner = owner;
      this.id = id;
      this.payload = payload;
   }

   /**
    * This constructor takes payload before id, unlike the others; the fields end up the same.
    */
   public RepositoryTaskRunnable(BumpTrackerRepository$4 owner, Response payload, String id) {
      this.switching_field = 1;
      this.owner = owner;
      this.payload = payload;
      this.id = id;
   }

   public RepositoryTaskRunnable(DailySummaryRepository$2 owner, String id, String payload) {
      this.switching_field = 2;
      this.owner = owner;
      this.id = id;
      this.payload = payload;
   }

   /**
    * Codes do not follow declaration order: this one is 5, DndRepository is 6, EventRepository$2
    * is 3 and EvriVoRepository$3 is 4.
    */
   public RepositoryTaskRunnable(com.jalbebex.sdk.model.repository.DeviceRepository owner, String id, String payload) {
      this.switching_field = 5;
      this.owner = owner;
      this.id = id;
      this.payload = payload;
   }

   public RepositoryTaskRunnable(com.jalbebex.sdk.model.repository.DndRepository owner, String id, String payload) {
      this.switching_field = 6;
      this.owner = owner;
      this.id = id;
      this.payload = payload;
   }

   public RepositoryTaskRunnable(EventRepository$2 owner, String id, DeviceEventList.DeviceEventResponse payload) {
      this.switching_field = 3;
      this.owner = owner;
      this.id = id;
      this.payload = payload;
   }

   public RepositoryTaskRunnable(EvriVoRepository$3 owner, String id, Response payload) {
      this.switching_field = 4;
      this.owner = owner;
      this.id = id;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.switching_field) {
      case 0:
         AccountRepository$20.invokeUpdateUserSession((AccountRepository$20)this.owner, this.id, (String)this.payload);
         break;
      case 1:
         BumpTrackerRepository$4.addImageRecordsToDb((BumpTrackerRepository$4)this.owner, (Response)this.payload, this.id);
         break;
      case 2:
         DailySummaryRepository$2.invokeDeleteDailySummary((DailySummaryRepository$2)this.owner, this.id, (String)this.payload);
         break;
      case 3:
         EventRepository$2.replaceEventsForDevice((EventRepository$2)this.owner, this.id, (DeviceEventList.DeviceEventResponse)this.payload);
         break;
      case 4:
         EvriVoRepository$3.deleteThenInsertEvriVo((EvriVoRepository$3)this.owner, this.id, (Response)this.payload);
         break;
      case 5:
         DeviceRepository.runUpdateParentData((com.jalbebex.sdk.model.repository.DeviceRepository)this.owner, this.id, (String)this.payload);
         break;
      // Reached by code 6, which only the DndRepository constructor sets.
      default:
         DndRepository.runUpdateAllDndSchedules((com.jalbebex.sdk.model.repository.DndRepository)this.owner, this.id, (String)this.payload);
      }

   }
}
