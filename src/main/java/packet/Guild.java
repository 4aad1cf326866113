/*
 * Defines the guild messages as mutable classes bound to JSON, each paired with a Builder subclass
 * that shares its fields. A caller usually starts with newBuilder(), chains setters or add calls,
 * then calls build() to get a separate instance. toBuilder() goes the other way, and parseFrom()
 * turns JSON bytes into an instance through PacketJson. List fields start as null and are created
 * on first access, so a list getter never returns null. For primitive fields, has* always reports
 * true; for reference fields, it checks for null.
 */
package packet;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garririx.net.json.PacketJson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The class is final and its constructor is private, so it cannot be instantiated; it only groups
 * the nested message classes.
 */
public final class Guild {
	private Guild() {}
	/**
	 * With ignoreUnknown, JSON keys that match no property are skipped instead of making parseFrom
	 * fail; every message class in these files carries the same setting.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class GuildJoin {
		private long guildId;
		/**
		 * On a plain message, build() returns the same object without copying it; only
		 * Builder.build() makes a new instance.
		 */
		public GuildJoin build() {
			return this;
		}
		public long getGuildId() {
			return guildId;
		}
		public GuildJoin setGuildId(long v) {
			this.guildId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasGuildId() {
			return true;
		}
		/**
		 * Builder extends GuildJoin, so a builder can be passed anywhere a GuildJoin is expected,
		 * and its setters write the inherited field; the override only narrows the return type so
		 * chained calls stay on Builder.
		 */
		public static final class Builder extends GuildJoin {
			@Override
			public Builder setGuildId(long v) {
				super.setGuildId(v);
				return this;
			}
			@Override
			public GuildJoin build() {
				GuildJoin copy = new GuildJoin();
				copy.setGuildId(this.getGuildId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setGuildId(this.getGuildId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		/**
		 * A new empty instance is created on each call, with guildId 0, so changing the returned
		 * object does not affect later calls.
		 */
		public static GuildJoin getDefaultInstance() {
			return new GuildJoin();
		}
		public static GuildJoin parseFrom(byte[] data) {
			// Any IOException from PacketJson is rethrown as an unchecked RuntimeException that
			// keeps the original as its cause, so callers need no checked-exception handling.
			try {
				return PacketJson.readValue(data, GuildJoin.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class GuildLeave {
		public GuildLeave build() {
			return this;
		}
		public static final class Builder extends GuildLeave {
			/**
			 * GuildLeave has no fields, so build() and toBuilder() only create fresh empty
			 * objects.
			 */
			@Override
			public GuildLeave build() {
				GuildLeave copy = new GuildLeave();
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static GuildLeave getDefaultInstance() {
			return new GuildLeave();
		}
		public static GuildLeave parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, GuildLeave.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class GetGuildTaskList {
		public GetGuildTaskList build() {
			return this;
		}
		public static final class Builder extends GetGuildTaskList {
			@Override
			public GetGuildTaskList build() {
				GetGuildTaskList copy = new GetGuildTaskList();
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static GetGuildTaskList getDefaultInstance() {
			return new GetGuildTaskList();
		}
		public static GetGuildTaskList parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, GetGuildTaskList.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AvatarTaskList {
		/**
		 * Stays null until getTasksList() first runs or a setter assigns it; setting it to null is
		 * allowed and leads to a new empty list on the next read.
		 */
		private List<AvatarTaskDto> tasks;
		public AvatarTaskList build() {
			return this;
		}
		/**
		 * Creates the list lazily and returns the live list, not a copy, so adding to the result
		 * changes this message; the JsonProperty annotation exposes it under the key "tasks".
		 */
		@JsonProperty("tasks")
		public List<AvatarTaskDto> getTasksList() {
			if (tasks == null) {
				tasks = new ArrayList<>();
			}
			return tasks;
		}
		@JsonIgnore
		public int getTasksCount() {
			return getTasksList().size();
		}
		@JsonIgnore
		public AvatarTaskDto getTasks(int index) {
			return getTasksList().get(index);
		}
		/**
		 * Assigns the same field as setTasks and keeps the given list object itself; Builder does
		 * not override it, so calling it on a builder returns the AvatarTaskList type and breaks
		 * Builder-typed chaining.
		 */
		@JsonIgnore
		public AvatarTaskList setTasksList(List<AvatarTaskDto> v) {
			this.tasks = v;
			return this;
		}
		public AvatarTaskList setTasks(List<AvatarTaskDto> v) {
			this.tasks = v;
			return this;
		}
		public static final class Builder extends AvatarTaskList {
			@Override
			public Builder setTasks(List<AvatarTaskDto> v) {
				super.setTasks(v);
				return this;
			}
			/**
			 * Appends to whatever list is stored, so a list handed to setTasks grows in place, and
			 * an unmodifiable list makes this throw UnsupportedOperationException.
			 */
			public Builder addTasks(AvatarTaskDto v) {
				getTasksList().add(v);
				return this;
			}
			public Builder addAllTasks(Collection<? extends AvatarTaskDto> v) {
				getTasksList().addAll(v);
				return this;
			}
			@Override
			public AvatarTaskList build() {
				AvatarTaskList copy = new AvatarTaskList();
				for (AvatarTaskDto item : getTasksList()) {
					copy.getTasksList().add(item != null ? item.toBuilder().build() : null);
				}
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			// Wraps the tasks in a new ArrayList, so adding to the builder leaves this message's
			// list unchanged; the element objects stay shared until the builder's build() copies
			// them.
			b.setTasksList(new ArrayList<>(getTasksList()));
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static AvatarTaskList getDefaultInstance() {
			return new AvatarTaskList();
		}
		public static AvatarTaskList parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, AvatarTaskList.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AvatarTaskDto {
		/**
		 * Both fields are primitives, so hasTaskTypeId and hasScore always return true, and a
		 * missing value reads as 0.
		 */
		private long taskTypeId;
		private int score;
		public AvatarTaskDto build() {
			return this;
		}
		public long getTaskTypeId() {
			return taskTypeId;
		}
		public AvatarTaskDto setTaskTypeId(long v) {
			this.taskTypeId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasTaskTypeId() {
			return true;
		}
		public int getScore() {
			return score;
		}
		public AvatarTaskDto setScore(int v) {
			this.score = v;
			return this;
		}
		@JsonIgnore
		public boolean hasScore() {
			return true;
		}
		public static final class Builder extends AvatarTaskDto {
			@Override
			public Builder setTaskTypeId(long v) {
				super.setTaskTypeId(v);
				return this;
			}
			@Override
			public Builder setScore(int v) {
				super.setScore(v);
				return this;
			}
			@Override
			public AvatarTaskDto build() {
				AvatarTaskDto copy = new AvatarTaskDto();
				copy.setTaskTypeId(this.getTaskTypeId());
				copy.setScore(this.getScore());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setTaskTypeId(this.getTaskTypeId());
			b.setScore(this.getScore());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static AvatarTaskDto getDefaultInstance() {
			return new AvatarTaskDto();
		}
		public static AvatarTaskDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, AvatarTaskDto.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class GuildTaskList {
		/**
		 * The two lists are independent; each is created on its own first access.
		 */
		private List<TaskBuildingInfoDto> tasks;
		private List<TreasureHunterInfoDto> avatars;
		public GuildTaskList build() {
			return this;
		}
		@JsonProperty("tasks")
		public List<TaskBuildingInfoDto> getTasksList() {
			if (tasks == null) {
				tasks = new ArrayList<>();
			}
			return tasks;
		}
		@JsonIgnore
		public int getTasksCount() {
			return getTasksList().size();
		}
		@JsonIgnore
		public TaskBuildingInfoDto getTasks(int index) {
			return getTasksList().get(index);
		}
		@JsonIgnore
		public GuildTaskList setTasksList(List<TaskBuildingInfoDto> v) {
			this.tasks = v;
			return this;
		}
		public GuildTaskList setTasks(List<TaskBuildingInfoDto> v) {
			this.tasks = v;
			return this;
		}
		@JsonProperty("avatars")
		public List<TreasureHunterInfoDto> getAvatarsList() {
			if (avatars == null) {
				avatars = new ArrayList<>();
			}
			return avatars;
		}
		@JsonIgnore
		public int getAvatarsCount() {
			return getAvatarsList().size();
		}
		@JsonIgnore
		public TreasureHunterInfoDto getAvatars(int index) {
			return getAvatarsList().get(index);
		}
		@JsonIgnore
		public GuildTaskList setAvatarsList(List<TreasureHunterInfoDto> v) {
			this.avatars = v;
			return this;
		}
		public GuildTaskList setAvatars(List<TreasureHunterInfoDto> v) {
			this.avatars = v;
			return this;
		}
		public static final class Builder extends GuildTaskList {
			@Override
			public Builder setTasks(List<TaskBuildingInfoDto> v) {
				super.setTasks(v);
				return this;
			}
			public Builder addTasks(TaskBuildingInfoDto v) {
				getTasksList().add(v);
				return this;
			}
			public Builder addAllTasks(Collection<? extends TaskBuildingInfoDto> v) {
				getTasksList().addAll(v);
				return this;
			}
			@Override
			public Builder setAvatars(List<TreasureHunterInfoDto> v) {
				super.setAvatars(v);
				return this;
			}
			public Builder addAvatars(TreasureHunterInfoDto v) {
				getAvatarsList().add(v);
				return this;
			}
			public Builder addAllAvatars(Collection<? extends TreasureHunterInfoDto> v) {
				getAvatarsList().addAll(v);
				return this;
			}
			@Override
			public GuildTaskList build() {
				// Copies tasks first and avatars second, each element through its type's
				// toBuilder().build(), with null entries kept; a builder with 3 tasks and 0
				// avatars yields 3 new task objects and an empty avatar list.
				GuildTaskList copy = new GuildTaskList();
				for (TaskBuildingInfoDto item : getTasksList()) {
					copy.getTasksList().add(item != null ? item.toBuilder().build() : null);
				}
				for (TreasureHunterInfoDto item : getAvatarsList()) {
					copy.getAvatarsList().add(item != null ? item.toBuilder().build() : null);
				}
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			// Each list gets its own new ArrayList, so changes to the builder's lists do not
			// change this message.
			b.setTasksList(new ArrayList<>(getTasksList()));
			b.setAvatarsList(new ArrayList<>(getAvatarsList()));
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static GuildTaskList getDefaultInstance() {
			return new GuildTaskList();
		}
		public static GuildTaskList parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, GuildTaskList.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TaskBuildingInfoDto {
		private long buildingId;
		private String name;
		/**
		 * level and fractionId are boxed, so hasLevel and hasFractionId can return false when no
		 * value was set; buildingId is a primitive, so hasBuildingId is always true.
		 */
		private Integer level;
		private Long fractionId;
		public TaskBuildingInfoDto build() {
			return this;
		}
		public long getBuildingId() {
			return buildingId;
		}
		public TaskBuildingInfoDto setBuildingId(long v) {
			this.buildingId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasBuildingId() {
			return true;
		}
		public String getName() {
			return name;
		}
		public TaskBuildingInfoDto setName(String v) {
			this.name = v;
			return this;
		}
		@JsonIgnore
		public boolean hasName() {
			return name != null;
		}
		public Integer getLevel() {
			return level;
		}
		public TaskBuildingInfoDto setLevel(Integer v) {
			this.level = v;
			return this;
		}
		@JsonIgnore
		public boolean hasLevel() {
			return level != null;
		}
		public Long getFractionId() {
			return fractionId;
		}
		public TaskBuildingInfoDto setFractionId(Long v) {
			this.fractionId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFractionId() {
			return fractionId != null;
		}
		public static final class Builder extends TaskBuildingInfoDto {
			@Override
			public Builder setBuildingId(long v) {
				super.setBuildingId(v);
				return this;
			}
			@Override
			public Builder setName(String v) {
				super.setName(v);
				return this;
			}
			@Override
			public Builder setLevel(Integer v) {
				super.setLevel(v);
				return this;
			}
			@Override
			public Builder setFractionId(Long v) {
				super.setFractionId(v);
				return this;
			}
			@Override
			public TaskBuildingInfoDto build() {
				// Copies the four references into a new object; String, Integer and Long are
				// immutable, so the copy cannot be changed through the builder's values.
				TaskBuildingInfoDto copy = new TaskBuildingInfoDto();
				copy.setBuildingId(this.getBuildingId());
				copy.setName(this.getName());
				copy.setLevel(this.getLevel());
				copy.setFractionId(this.getFractionId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setBuildingId(this.getBuildingId());
			b.setName(this.getName());
			b.setLevel(this.getLevel());
			b.setFractionId(this.getFractionId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static TaskBuildingInfoDto getDefaultInstance() {
			return new TaskBuildingInfoDto();
		}
		public static TaskBuildingInfoDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TaskBuildingInfoDto.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class TreasureHunterInfoDto {
		private String name;
		/**
		 * Unlike TaskBuildingInfoDto, level and fractionId are primitives here, so hasLevel and
		 * hasFractionId always return true and an unset value reads as 0; only hasName can be
		 * false.
		 */
		private int level;
		private long fractionId;
		public TreasureHunterInfoDto build() {
			return this;
		}
		public String getName() {
			return name;
		}
		public TreasureHunterInfoDto setName(String v) {
			this.name = v;
			return this;
		}
		@JsonIgnore
		public boolean hasName() {
			return name != null;
		}
		public int getLevel() {
			return level;
		}
		public TreasureHunterInfoDto setLevel(int v) {
			this.level = v;
			return this;
		}
		@JsonIgnore
		public boolean hasLevel() {
			return true;
		}
		public long getFractionId() {
			return fractionId;
		}
		public TreasureHunterInfoDto setFractionId(long v) {
			this.fractionId = v;
			return this;
		}
		@JsonIgnore
		public boolean hasFractionId() {
			return true;
		}
		public static final class Builder extends TreasureHunterInfoDto {
			@Override
			public Builder setName(String v) {
				super.setName(v);
				return this;
			}
			@Override
			public Builder setLevel(int v) {
				super.setLevel(v);
				return this;
			}
			@Override
			public Builder setFractionId(long v) {
				super.setFractionId(v);
				return this;
			}
			@Override
			public TreasureHunterInfoDto build() {
				TreasureHunterInfoDto copy = new TreasureHunterInfoDto();
				copy.setName(this.getName());
				copy.setLevel(this.getLevel());
				copy.setFractionId(this.getFractionId());
				return copy;
			}
		}
		public Builder toBuilder() {
			Builder b = newBuilder();
			b.setName(this.getName());
			b.setLevel(this.getLevel());
			b.setFractionId(this.getFractionId());
			return b;
		}
		public static Builder newBuilder() {
			return new Builder();
		}
		public static TreasureHunterInfoDto getDefaultInstance() {
			return new TreasureHunterInfoDto();
		}
		public static TreasureHunterInfoDto parseFrom(byte[] data) {
			try {
				return PacketJson.readValue(data, TreasureHunterInfoDto.class);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
