package com.jalbebex.sdk.model.repository;

import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.List;
import java.util.UUID;

import network.Response;

/**
 * Single-value counterpart of RepositoryTaskRunnable. Each constructor pairs an owner type and a
 * value type with a fixed code from 0 to 16, and run() casts both back by that code. A new case
 * needs its own code and a matching branch, or the casts throw ClassCastException.
 */
public final class RepositoryDispatchRunnable implements Runnable {
   public final Object owner;
   public final Object value;
   public final int switching_field;

   public RepositoryDispatchRunnable(MideNixRepository$1 owner, Response value) {
      this.switching_field = 0;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(MideNixRepository$3 owner, MideNix value) {
      this.switching_field = 1;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(MideNixRepository$4 owner, MideNix value) {
      this.switching_field = 2;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(MideNixRepository$5 owner, UUID value) {
      this.switching_field = 3;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(BumpTrackerRepository$3 owner, UUID value) {
      this.switching_field = 4;
      this.owner = owner;
      this.value = value;
   }

   /**
    * DndRepository has two constructors told apart by value type: a String selects code 11 and a
    * DndSessionInfo array selects code 12. A bare null value will not compile without a cast,
    * because the call is ambiguous.
    */
   public RepositoryDispatchRunnable(com.jalbebex.sdk.model.repository.DndRepository owner, String value) {
      this.switching_field = 11;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(com.jalbebex.sdk.model.repository.DndRepository owner, DndSessionInfo[] value) {
      this.switching_field = 12;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(EventRepository$1 owner, DeviceEventList.DeviceEventResponse value) {
      this.switching_field = 5;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(EventRepository$3 owner, DeviceEventList.DeviceEventResponse value) {
      this.switching_field = 6;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(EventRepository$4 owner, String value) {
      this.switching_field = 7;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(EventRepository$5 owner, String value) {
      this.switching_field = 8;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(com.jalbebex.sdk.model.repository.MediaRepository owner, List value) {
      this.switching_field = 13;
      this.owner = owner;
      this.value = value;
   }

   /**
    * The value is passed on without a cast, so code 14 accepts any object.
    */
   public RepositoryDispatchRunnable(com.jalbebex.sdk.model.repository.NetworkBoundResourceDirect owner, Object value) {
      this.switching_field = 14;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(com.jalbebex.sdk.model.repository.NewProfileRepository owner, MideNix value) {
      this.switching_field = 15;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(com.jalbebex.sdk.model.repository.RemainderRepository owner, MedicationRemainderData value) {
      this.switching_field = 16;
      this.owner = owner;
      this.value = value;
   }

   /**
    * The EvriVo codes 9 and 10 sit between the event codes and the DndRepository codes.
    */
   public RepositoryDispatchRunnable(EvriVoRepository$1 owner, Response value) {
      this.switching_field = 9;
      this.owner = owner;
      this.value = value;
   }

   public RepositoryDispatchRunnable(EvriVoRepository$4 owner, String value) {
      this.switching_field = 10;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final void run() {
      switch(this.switching_field) {
      case 0:
         MideNixRepository$1.storeProfilesOnResponse((MideNixRepository$1)this.owner, (Response)this.value);
         break;
      case 1:
         MideNixRepository$3.cacheCreatedProfile((MideNixRepository$3)this.owner, (MideNix)this.value);
         break;
      case 2:
         MideNixRepository$4.cacheUpdatedProfile((MideNixRepository$4)this.owner, (MideNix)this.value);
         break;
      case 3:
         MideNixRepository$5.deleteCachedProfile((MideNixRepository$5)this.owner, (UUID)this.value);
         break;
      case 4:
         BumpTrackerRepository$3.deleteSelectedFromDb((BumpTrackerRepository$3)this.owner, (UUID)this.value);
         break;
      case 5:
         EventRepository$1.insertEvents((EventRepository$1)this.owner, (DeviceEventList.DeviceEventResponse)this.value);
         break;
      case 6:
         EventRepository$3.replaceAllEvents((EventRepository$3)this.owner, (DeviceEventList.DeviceEventResponse)this.value);
         break;
      case 7:
         EventRepository$4.deleteEventIds((EventRepository$4)this.owner, (String)this.value);
         break;
      case 8:
         EventRepository$5.deleteEventsForDevice((EventRepository$5)this.owner, (String)this.value);
         break;
      case 9:
         EvriVoRepository$1.insertEvriVoFromResponse((EvriVoRepository$1)this.owner, (Response)this.value);
         break;
      case 10:
         EvriVoRepository$4.deleteEvriVoFromResponse((EvriVoRepository$4)this.owner, (String)this.value);
         break;
      case 11:
         DndRepository.runDeleteAllDndSchedules((com.jalbebex.sdk.model.repository.DndRepository)this.owner, (String)this.value);
         break;
      case 12:
         DndRepository.runInsertDndSchedules((com.jalbebex.sdk.model.repository.DndRepository)this.owner, (DndSessionInfo[])this.value);
         break;
      case 13:
         MediaRepository.invokeInsertMediaListToDB((com.jalbebex.sdk.model.repository.MediaRepository)this.owner, (List)this.value);
         break;
      case 14:
         NetworkBoundResourceDirect.saveAndPostResponse((com.jalbebex.sdk.model.repository.NetworkBoundResourceDirect)this.owner, this.value);
         break;
      case 15:
         // Code 15 carries a NewProfileRepository owner, but the call goes to a static method on
         // NewProfileRepository$deleteUserProfile$1.
         NewProfileRepository$deleteUserProfile$1.deleteLocalProfile((com.jalbebex.sdk.model.repository.NewProfileRepository)this.owner, (MideNix)this.value);
         break;
      default:
         // Only code 16, set by the RemainderRepository constructor, reaches this branch.
         RemainderRepository.lambdaUpdateRemainder((com.jalbebex.sdk.model.repository.RemainderRepository)this.owner, (MedicationRemainderData)this.value);
      }

   }
}
